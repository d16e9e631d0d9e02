package com.ralvovel.core.factory;

import java.io.Serializable;

/**
 * One chain's transaction to sign and send; each chain family's data extends it.
 */
public abstract class TransationData implements Serializable {

    private static final long serialVersionUID = 1L;
}
