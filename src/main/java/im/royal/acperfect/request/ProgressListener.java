package im.royal.acperfect.request;

public interface ProgressListener {

    /**
     * Bytes read so far, total bytes (-1 if unknown), and whether the body is finished.
     */
    void progress(long readLength, long countLength, boolean done);
}
