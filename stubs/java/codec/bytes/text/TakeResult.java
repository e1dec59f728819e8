// Stand-in for TakePhoto's result (org.devio.takephoto's TResult, under the name the code imports): the pictures taken.
package codec.bytes.text;

import org.devio.takephoto.model.TImage;

import java.util.ArrayList;

public class TakeResult {
    private final ArrayList<TImage> images;

    public TakeResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImage() {
        return images;
    }
}
