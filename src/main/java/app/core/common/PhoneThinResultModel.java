/*
 * Adds no members to BaseModel; its constructor is marked for injection.
 */
package app.core.common;

import com.quatatec.cleanking.base.BaseModel;

import javax.inject.Inject;

public class PhoneThinResultModel extends BaseModel {
    @Inject
    public PhoneThinResultModel() {
    }
}
