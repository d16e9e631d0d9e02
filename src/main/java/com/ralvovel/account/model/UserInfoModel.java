/*
 * Holds one user's profile values: identifiers and names, a creation time, a group of strings
 * whose names refer to encryption, passwords and secrets (some with V2 or temp variants), and
 * three boolean flags. Each accessor stores or returns its field as is, with no encryption,
 * validation or derivation done here, so the format of every value is decided by the code that
 * sets it.
 */
package com.ralvovel.account.model;

public class UserInfoModel {

    private String alias;
    /**
     * createTime is a boxed Long and starts null; assigning getCreateTime() to a long or doing
     * arithmetic on it unboxes it and throws NullPointerException when it was never set.
     */
    private Long createTime;
    private String encNum;
    private String encrypt;
    private String encryptV2;
    private String encryptionSecret;
    /**
     * The three flags are primitive booleans, so an unset flag reads as false; their getters keep
     * the is prefix (isBackups, isBiometricState, isPassWordState) while the setters drop it.
     */
    private boolean isBackups;
    private boolean isBiometricState;
    private boolean isPassWordState;
    private String lastTimeRecord;
    /**
     * pass and passV2, like encrypt and encryptV2, are separate fields: setting one leaves the
     * other unchanged, so code writing one must decide for itself whether to update its
     * counterpart.
     */
    private String pass;
    private String passSecret;
    private String passV2;
    private String secret;
    private String tempEncrypt;
    private String tempSecret;
    private String userId;
    private String userName;

    public String getAlias() {
        return this.alias;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getEncNum() {
        return this.encNum;
    }

    public String getEncrypt() {
        return this.encrypt;
    }

    public String getEncryptV2() {
        return this.encryptV2;
    }

    public String getEncryptionSecret() {
        return this.encryptionSecret;
    }

    public String getLastTimeRecord() {
        return this.lastTimeRecord;
    }

    public String getPass() {
        return this.pass;
    }

    public String getPassSecret() {
        return this.passSecret;
    }

    public String getPassV2() {
        return this.passV2;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getTempEncrypt() {
        return this.tempEncrypt;
    }

    public String getTempSecret() {
        return this.tempSecret;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isBackups() {
        return this.isBackups;
    }

    public boolean isBiometricState() {
        return this.isBiometricState;
    }

    public boolean isPassWordState() {
        return this.isPassWordState;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBackups(boolean isBackups) {
        this.isBackups = isBackups;
    }

    public void setBiometricState(boolean isBiometricState) {
        this.isBiometricState = isBiometricState;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEncNum(String encNum) {
        this.encNum = encNum;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setEncryptV2(String encryptV2) {
        this.encryptV2 = encryptV2;
    }

    public void setEncryptionSecret(String encryptionSecret) {
        this.encryptionSecret = encryptionSecret;
    }

    public void setLastTimeRecord(String lastTimeRecord) {
        this.lastTimeRecord = lastTimeRecord;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPassSecret(String passSecret) {
        this.passSecret = passSecret;
    }

    public void setPassV2(String passV2) {
        this.passV2 = passV2;
    }

    public void setPassWordState(boolean isPassWordState) {
        this.isPassWordState = isPassWordState;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setTempEncrypt(String tempEncrypt) {
        this.tempEncrypt = tempEncrypt;
    }

    public void setTempSecret(String tempSecret) {
        this.tempSecret = tempSecret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
