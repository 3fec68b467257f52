/*
 * Holds one picked user's display name, avatar URL, user id and validity flag, and is passed
 * between screens inside Intents.
 */
package im.royal.adapters;

import java.io.Serializable;

/** A user picked as a room participant (sent between screens as an Intent extra). */
public class ParticipantAdapterItem implements Serializable {
    /**
     * A fixed serial version keeps instances readable when they are passed as Serializable extras.
     */
    private static final long serialVersionUID = 1L;

    public String mDisplayName;
    public String mAvatarUrl;
    public String mUserId;
    public boolean mIsValid;

    public ParticipantAdapterItem(String displayName, String avatarUrl, String userId, boolean isValid) {
        mDisplayName = displayName;
        mAvatarUrl = avatarUrl;
        mUserId = userId;
        mIsValid = isValid;
    }
}
