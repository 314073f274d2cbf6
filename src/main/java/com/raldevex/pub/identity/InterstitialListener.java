package com.raldevex.pub.identity;

/*Listener the host may keep for interstitials; RaldeVex.destroy drops it*/
public interface InterstitialListener {
}
