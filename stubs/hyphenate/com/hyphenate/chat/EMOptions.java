package com.hyphenate.chat;

/**
 * Stand-in for the Easemob chat client's options (the SDK needs Android-only native libraries and
 * its server). It keeps what is set; the in-process chat has no invitations or receipts to use
 * them for.
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }
}
