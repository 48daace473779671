/*
 * Request body that holds a phone number and a list of objectId/objectName pairs. Both
 * constructors store their arguments as given: the caller's list is kept by reference, with no
 * copy or null check.
 */
package com.belvodex.ths.core.bean;

import java.util.List;

public class UploadUserFocusRequest {

    public String phone;
    public List<ListBean> objectList;

    public UploadUserFocusRequest(String phone, List<ListBean> objectList){
        this.phone = phone;
        this.objectList = objectList;
    }

    public static class ListBean{
        public String objectId;
        public String objectName;
        public ListBean(String objectId, String objectName) {
            this.objectId = objectId;
            this.objectName = objectName;
        }
    }
}
