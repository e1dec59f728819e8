/*
 * An empty BaseModel subclass whose @Inject constructor lets the injector create it.
 */
package codec.bytes.text;

import com.quatatec.cleanking.base.BaseModel;

import javax.inject.Inject;

public class PresenterModel extends BaseModel {
    @Inject
    public PresenterModel() {
    }
}
