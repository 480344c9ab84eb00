/*
 * Offers static entry points over the AgentManager singleton, plus eight methods implemented in
 * native code. Each Java method hands its arguments unchanged to the AgentManager method of
 * matching purpose and returns that method's result as it is. The int arguments are agent or info
 * type selectors, and only AgentManager interprets them. No state is kept here, so the entry
 * points can be called in any order without creating an instance.
 */
package com.ads.adapters;

import java.util.HashMap;

import app.platform.AgentManager;

public final class SdkBridge {

    /**
     * These native declarations have their behaviour defined outside Java; only their signatures
     * are fixed here.
     */
    public static native void ObKCPP(int agentType, HashMap<String, String> params);
    public static native void QQnCtuldn(int agentType, HashMap<String, String> params);
    public static native void ieEf(int agentType, HashMap<String, String> params);
    public static native void LTNLnEnGJmbUqSVOgTJW(int agentType, HashMap<String, String> params);
    public static native void FBNTOVpzTPOGsy(HashMap<String, String> params);
    public static native void nYhTECa(HashMap<String, String> params);
    public static native void VKLSBcBvUlYa(HashMap<String, String> params);
    public static native void HkUtUmSiMYaDVNb(int ERROR_CANCEL, int ERROR_FAIL);

    public static void openApplication2(int i) {
        AgentManager.getInstance().openApplication(i);
    }

    public static void login(int i) {
        AgentManager.getInstance().login(i);
    }

    /**
     * The boolean comes directly from AgentManager.inviteEnable, using the map exactly as given.
     */
    public static boolean isInviteEnabled(HashMap<String, String> enabled) {
        return AgentManager.getInstance().inviteEnable(enabled);
    }

    public static boolean isLoggedIn(int i) {
        return AgentManager.getInstance().isLogined(i);
    }

    public static boolean isInitialized(int i) {
        return AgentManager.getInstance().isInited(i);
    }

    public static boolean isSocialAgentSupported(int i) {
        return AgentManager.getInstance().isSupportSocialAgent(i);
    }

    /**
     * Returns whatever map AgentManager gives back for that agent, with nothing added or checked
     * here.
     */
    public static HashMap<String, String> getLoginResult2(int i) {
        return AgentManager.getInstance().getLoginResult(i);
    }

    public static void logout2(int i) {
        AgentManager.getInstance().logout(i);
    }

    public static void invite2(HashMap<String, String> enabled) {
        AgentManager.getInstance().invite(enabled);
    }

    public static void share2(HashMap<String, String> enabled) {
        AgentManager.getInstance().share(enabled);
    }

    public static void launchPage2(int i, String i1, String i2) {
        AgentManager.getInstance().launchPage(i, i1, i2);
    }

    public static HashMap<String, String> getUserInfo2(int i) {
        return AgentManager.getInstance().getUserInfo(i);
    }

    public static void setUserInfo2(int userInfoType, HashMap<String, String> s2) {
        AgentManager.getInstance().setUserInfo(userInfoType, s2);
    }

    /**
     * Arguments keep their order when passed to askPeopleForSomething, including the array of
     * recipients.
     */
    public static void askForHelp(int i, String[] string, String string2, String string3, int i2) {
        AgentManager.getInstance().askPeopleForSomething(i, string, string2, string3, i2);
    }

    public static void updateUserInfo2(int userInfoType, int addUserData) {
        AgentManager.getInstance().updateUserInfo(userInfoType, addUserData);
    }

    public static void launchMiniProgram2(int type, String i1, String i2) {
        AgentManager.getInstance().launchMiniProgram(type, i1, i2);
    }

    public static void doNothing() {
    }

    /**
     * Uses the two-argument AgentManager.login, unlike login(int), which passes only the agent.
     */
    public static void loginWithMode(int agentName2, int loginMode) {
        AgentManager.getInstance().login(agentName2, loginMode);
    }
}
