/*
 * Turns subject JSON replies into ApiResponse objects that carry the reply's code, its message and
 * a list of models. Both methods read the envelope through JsonUtils helpers, build one model for
 * each element of the data array, and return null on any exception, which the delivery tasks
 * report as status 1001.
 */
package com.ralmelin.eoojoke.content.subject.parser;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.json.JsonUtils;
import com.ralmelin.eoojoke.content.subject.model.SubjectInfo;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectJsonParser extends JsonUtils {


     public static ApiResponse parseSubjectSummaries(String input) {
         ApiResponse result = new ApiResponse();
         try {
             JSONObject root = new JSONObject(input);
             result.setCode(getErrorCode(root));
             result.setMessage(getErrorMessage(root));

             // When no data array is found, setData is never called, so the response carries only
             // the code and the message.
             JSONArray array = getDataArray(root);
             if(array != null){
                 List subjects = new ArrayList();
                 // The list is attached before it is filled, but an element that fails partway
                 // through the loop still discards the whole result in the catch.
                 result.setData(subjects);
                 for(int i=0;i<array.length();i++){
                    JSONObject subjectObj = array.getJSONObject(i);
                    SubjectSummary subject = new SubjectSummary();
                    subject.setId(getLong(subjectObj,"id"));
                    subject.setTitle(getString(subjectObj,"title"));
                    subject.setTime(getString(subjectObj, "time"));
                    subjects.add(subject);
                 }
             }

         } catch (Exception e) {
             // Malformed JSON or a failed element read makes the whole reply null rather than a
             // partial list.
             e.printStackTrace();
             result = null;
         }
         return result;
     }


    /**
     * Same envelope handling as parseSubjectSummaries, but each element becomes a SubjectInfo that
     * also records its parent subjectId.
     */
    public static ApiResponse parseSubjects(String input) {
        ApiResponse result = new ApiResponse();
        try {
            JSONObject root = new JSONObject(input);
            result.setCode(getErrorCode(root));
            result.setMessage(getErrorMessage(root));

            JSONArray array = getDataArray(root);
            if(array != null){
                List subjectInfos = new ArrayList();
                result.setData(subjectInfos);
                for(int i=0;i<array.length();i++){
                    JSONObject subjectObj = array.getJSONObject(i);
                    SubjectInfo subjectInfo = new SubjectInfo();
                    subjectInfo.setId(getLong(subjectObj,"id"));
                    subjectInfo.setSubjectId(getLong(subjectObj,"subjectId"));
                    // imageUrls arrives as a single string and is turned into a List by
                    // decodeImages.
                    subjectInfo.setImageUrls(AvatarDisplayOptions.decodeImages(getString(subjectObj,"imageUrls")));
                    subjectInfo.setTitle(getString(subjectObj,"title"));
                    subjectInfo.setContent(getString(subjectObj,"content"));
                    subjectInfos.add(subjectInfo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
