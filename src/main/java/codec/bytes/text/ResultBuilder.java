/*
 * Fluent builder for Result values: each setter overwrites one public field and returns the same
 * builder, and build() copies the fields into a ResultImpl with final fields. Fields left unset
 * default to failure, code -1 and a null message.
 */
package codec.bytes.text;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

    public boolean success = false;
    public int code = -1;
    public String message = null;
    public ValueSet values = null;

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public Result build() {
        // A null values field is replaced at build time by a set from ValueSetFactory's
        // createValueSet, so callers that never set values get the factory's set rather than null.
        return new ResultImpl(success, code, message, values == null
                ? ValueSetFactory.getInstance().createValueSet() : values);
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * The fields are copied at construction and are final, so setter calls made on the builder
     * afterwards do not reach a result that has already been built.
     */
    public static final class ResultImpl implements Result {
        public final boolean success;
        public final int code;
        public final String message;
        public final ValueSet values;

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }

        public ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }
}
