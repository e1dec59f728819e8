/*
 * A BaseModel with no members besides its empty injectable constructor.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.quatatec.cleanking.base.BaseModel;

import javax.inject.Inject;

public class NewScanModel extends BaseModel {
    @Inject
    public NewScanModel() {
    }
}
