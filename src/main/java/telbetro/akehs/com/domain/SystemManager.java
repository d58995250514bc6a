package telbetro.akehs.com.domain;

public interface SystemManager {

    String getBaseUrl();

    String getErrorUrl();

    String getUrlHash();

    String getIvParameter();

    String getToken();

    final class Base implements SystemManager {

        public Base() {
            System.loadLibrary("keys");
        }

        public native String getBaseUrl();

        public native String getErrorUrl();

        public native String getUrlHash();

        public native String getIvParameter();

        public native String getToken();

    }

}
