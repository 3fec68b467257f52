package im.royal.acperfect.presenter;

public interface IPresenterCallback<E> {

    void onCompleted(E data);

    /**
     * strCode is the server's code, message the text to show.
     */
    void onError(int code, String strCode, String message);

    /**
     * The raw reply text, called before onCompleted.
     */
    void OnStringComplete(String text);
}
