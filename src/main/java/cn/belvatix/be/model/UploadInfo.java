package cn.belvatix.be.model;

public class UploadInfo {

    /**
     * What an upload is; pathPrefix is the folder its storage key starts with.
     */
    public enum Type {
        ;

        private final String pathPrefix;

        Type(String pathPrefix) {
            this.pathPrefix = pathPrefix;
        }

        public String getPathPrefix() {
            return pathPrefix;
        }
    }
}
