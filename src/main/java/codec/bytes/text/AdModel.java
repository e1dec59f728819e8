package codec.bytes.text;

import com.quatatec.cleanking.base.BaseModel;

import javax.inject.Inject;

public class AdModel extends BaseModel {
    @Inject
    public AdModel() {
    }
}
