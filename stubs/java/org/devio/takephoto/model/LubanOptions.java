// Stand-in for TakePhoto's Luban options (org.devio.takephoto): the largest width, height and size in bytes a
// compressed picture may have, set through the builder's own (scrambled) member names.
package org.devio.takephoto.model;

public class LubanOptions {
    public final int maxWidth;
    public final int maxHeight;
    public final int maxSize;

    private LubanOptions(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        maxSize = builder.maxSize;
    }

    public static class Builder {
        private int maxWidth;
        private int maxHeight;
        private int maxSize;

        public Builder llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder LliIilILLLILIllILLlILiiILiIIiIillIIIIl(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public LubanOptions iLLiliILiiiLIlLlliIlILllIilLlLIliii() {
            return new LubanOptions(this);
        }
    }
}
