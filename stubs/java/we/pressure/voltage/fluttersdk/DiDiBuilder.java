// Stand-in for the float-window SDK (no registry serves it): the settings of its window, the screen it opens.
package we.pressure.voltage.fluttersdk;

public class DiDiBuilder {
    private final Class<?> originalLaunchCls;
    private final int appIcon;
    private final String appName;

    private DiDiBuilder(Builder builder) {
        originalLaunchCls = builder.originalLaunchCls;
        appIcon = builder.appIcon;
        appName = builder.appName;
    }

    public static class Builder {
        private Class<?> originalLaunchCls;
        private int appIcon;
        private String appName;

        public Builder setOriginalLaunchCls(Class<?> cls) {
            originalLaunchCls = cls;
            return this;
        }

        public Builder setAppIcon(int icon) {
            appIcon = icon;
            return this;
        }

        public Builder setAppName(String name) {
            appName = name;
            return this;
        }

        public DiDiBuilder build() {
            return new DiDiBuilder(this);
        }
    }
}
