/*
 * Stores a list of NoticeModel as a single JSON string and rebuilds the list when reading. The
 * Object overloads cast and forward to the typed pair.
 */
package com.ralvovel.account.convter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeConverter {

    public Object convertToDatabaseValue(Object entityProperty) {
        return this.convertToDatabaseValue((List<NoticeModel>)entityProperty);
    }

    public String convertToDatabaseValue(List<NoticeModel> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }

    public  Object convertToEntityProperty(Object databaseValue) {
        return this.convertToEntityProperty((String)databaseValue);
    }

    public List<NoticeModel> convertToEntityProperty(String databaseValue) {
        // A null or empty column gives a new empty list, so readers need not handle null.
        if (TextUtils.isEmpty(databaseValue)) return new ArrayList<>();
        // The type token keeps the elements as NoticeModel instead of generic maps.
        return GsonUtils.fromJson(databaseValue,
                new TypeToken<List<NoticeModel>>(){}.getType());
    }
}
