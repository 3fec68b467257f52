package org.matrix.olm;

public final class R {
    private R() {}
    public static final class string {
        public static final int app_name = 0x7f110086;
        public static final int git_olm_revision = 0x7f1101f8;
        public static final int git_olm_revision_date = 0x7f1101f9;
        public static final int git_olm_revision_unix_date = 0x7f1101fa;

        private string() {}
    }
}
