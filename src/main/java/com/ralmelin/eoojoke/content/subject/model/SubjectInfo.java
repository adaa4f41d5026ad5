/*
 * Serializable record of one subject-info entry as the parser builds it: its own id, the id of the
 * subject it belongs to, a title, content, and a list of image URLs decoded from a single JSON
 * string field.
 */
package com.ralmelin.eoojoke.content.subject.model;

import java.io.Serializable;
import java.util.List;

public class SubjectInfo implements Serializable {
    private long subjectId;
    private String title;
    private String content;
    /**
     * Distinct from subjectId: id identifies this entry, while subjectId links it to its parent
     * subject.
     */
    private long id;
    private List imageUrls;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrls(List imageUrls) {
        this.imageUrls = imageUrls;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }



    public List getImageUrls() {
        return imageUrls;
    }


}
