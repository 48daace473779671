/*
 * Stack that does nothing of its own: getToken returns null, so stop() ends in unregister(null)
 * and still posts an unregister intent with a null token, while every other hook is empty or
 * returns false.
 */
package com.evtanix.push.core.base;

public class DefaultPushStack extends BasicPushStack {


    @Override
    protected String getToken(String rom) {
        return null;
    }


    @Override
    public void register(String token) {
    }


    @Override
    public void alias(String alias) {
    }

    @Override
    public void unalias(String alias) {

    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }


    @Override
    public void disable() {

    }

    @Override
    public void enable() {

    }


    @Override
    public boolean parseError(PushResult pushResult) {
        return false;
    }

}
