/*
 * Plain bean of account-setup state. Each field is set and read one at a time with no checks, so
 * at any moment it holds only what the steps so far have filled in.
 */
package com.ralvovel.functionx.model;

/**
 * The account being created or imported, kept as JSON under the "CreateLocalModel" preference
 * from the nickname screen until CreateWalletViewModel stores the account. The mnemonic is kept
 * only sealed by PasswordKeystoreEncryption under passSecret; password is the MD5 of the chosen
 * password.
 */
public class TempLocalModel {
    private String userName;
    /**
     * A separate field from passSecret. The mnemonic is opened with passSecret, so mixing the two
     * up leaves the stored mnemonic unreadable.
     */
    private String secret;
    private String userId;
    /**
     * An int that defaults to 0 until setRoute is called.
     */
    private int route;
    private boolean backups;
    /**
     * A long with no unit or range enforced here.
     */
    private long createTime;
    private String passSecret;
    /**
     * Holds the sealed text, so any reader must open it with passSecret before use.
     */
    private String mnemonic;
    /**
     * Since only the hash is kept, a typed password must be hashed the same way before it is
     * compared.
     */
    private String password;
    /**
     * This and the flags below are primitive booleans, so a model that never had them set reads
     * false.
     */
    private boolean openPassword;
    private boolean biometric;
    private boolean settingBiometric;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoute(int route) {
        this.route = route;
    }

    public boolean isBackups() {
        return backups;
    }

    public void setBackups(boolean backups) {
        this.backups = backups;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPassSecret() {
        return passSecret;
    }

    public void setPassSecret(String passSecret) {
        this.passSecret = passSecret;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isOpenPassword() {
        return openPassword;
    }

    public void setOpenPassword(boolean openPassword) {
        this.openPassword = openPassword;
    }

    public boolean isBiometric() {
        return biometric;
    }

    public void setBiometric(boolean biometric) {
        this.biometric = biometric;
    }

    public void setSettingBiometric(boolean settingBiometric) {
        this.settingBiometric = settingBiometric;
    }
}
