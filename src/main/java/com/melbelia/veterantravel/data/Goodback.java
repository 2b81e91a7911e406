package com.melbelia.veterantravel.data;

/**
 * Callback of a {@link GoodApi} call, run on the main thread. Success gets the answer's payload as
 * a Gson JSON tree (null when the shop sent none), fail gets a message saying what went wrong.
 */
public interface Goodback {

    void Success(Object object);

    void fail(Object object);
}
