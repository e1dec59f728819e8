package codec.bytes.text;

import java.util.Objects;

public final class Preconditions {

    /**
     * 检查参数是否不为空
     *
     * <pre>
     * Preconditions.requireNonNull(mDocumentUtils, "documentUtils can't be null");
     * </pre>
     *
     * @param obj     待检查是否为空的对象。
     * @param message 当对象为空时,抛出空指针异常的描述信息。
     */
    public static <T> T requireNonNull(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

}
