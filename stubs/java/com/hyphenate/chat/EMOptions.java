// Stand-in for the Hyphenate chat SDK's EMOptions: the in-memory chat needs no options.
package com.hyphenate.chat;

/**
 * Empty here; the SDK's EMOptions carries settings such as setAcceptInvitationAlways.
 */
public class EMOptions {
}
