/*
 * Serializes a list of TransactionHistoryModel into one JSON string for a database column and
 * parses it back. The Object-typed overloads cast and hand off to the typed methods.
 */
package com.ralvovel.account.convter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryConverter {

    public Object convertToDatabaseValue(Object entityProperty) {
        return this.convertToDatabaseValue((List<TransactionHistoryModel>)entityProperty);
    }

    public String convertToDatabaseValue(List<TransactionHistoryModel> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }

    public  Object convertToEntityProperty(Object databaseValue) {
        return this.convertToEntityProperty((String)databaseValue);
    }

    public List<TransactionHistoryModel> convertToEntityProperty(String databaseValue) {
        // Missing or empty stored text becomes a fresh empty list rather than null.
        if (TextUtils.isEmpty(databaseValue)) return new ArrayList<>();
        // Supplying the full generic type lets Gson build TransactionHistoryModel elements.
        return GsonUtils.fromJson(databaseValue,
                new TypeToken<List<TransactionHistoryModel>>(){}.getType());
    }
}
