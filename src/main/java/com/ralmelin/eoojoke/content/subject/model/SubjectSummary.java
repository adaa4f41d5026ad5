/*
 * Serializable list entry for one subject, holding an id, a title and a time string.
 */
package com.ralmelin.eoojoke.content.subject.model;

import java.io.Serializable;

public class SubjectSummary implements Serializable {
    private long id;
    private String title;
    private String time;

    /**
     * An instance built with no arguments keeps id 0, which the pager treats as a placeholder; id
     * -2 marks that a load returned nothing.
     */
    public SubjectSummary(){}
    public SubjectSummary(long id){
        this.id = id;
    }

    public long getId(){
        return id;
    }

    public void setId(long id){
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }


}
