package im.royal.acperfect.presenter;

import im.royal.acperfect.model.IBaseModel;
import im.royal.acperfect.view.IBaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<M extends IBaseModel, V extends IBaseView> {

    protected M model;
    protected V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void setModelView(M model, V view) {
        this.model = model;
        this.view = view;
    }

    protected void addSub(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes and forgets subscription; null is ignored.
     */
    protected void removeSub(Subscription subscription) {
        if (subscription != null) {
            subscriptions.remove(subscription);
        }
    }

    public void unRegistRx() {
        subscriptions.clear();
    }
}
