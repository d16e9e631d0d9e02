/*
 * Abstract base activity that adds no members to BaseActivity.
 */
package com.ralvovel.functionx.base;

import com.ralvovel.common.base.BaseActivity;

public abstract class BaseBiometricActivity extends BaseActivity  {
}
