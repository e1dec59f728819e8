/*
 * Lottie keyframe animation over DocumentData values; createValue wraps the keyframes in a
 * DocumentValue.
 */
package codec.bytes.text;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends AbstractLinkedList<DocumentData, DocumentData> {
    public DocumentDataAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentValue createValue() {
        return new DocumentValue(keyframes);
    }
}
