/*
 * Converts an AccountTronModel to a JSON string for storage and back through GsonUtils. The Object
 * overloads cast and delegate to the typed ones, so any other runtime type fails with
 * ClassCastException.
 */
package com.ralvovel.account.convter;

import com.ralvovel.account.model.AccountTronModel;
import com.ralvovel.common.utils.GsonUtils;

public class AccountTronConverter {

    public Object convertToDatabaseValue(Object entityProperty) {
        return this.convertToDatabaseValue((AccountTronModel)entityProperty);
    }

    public String convertToDatabaseValue(AccountTronModel entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }

    public AccountTronModel convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, AccountTronModel.class);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return this.convertToEntityProperty((String)databaseValue);
    }
}
