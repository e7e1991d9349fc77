package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's message body (see EMMessage): the base of each kind of body.
 */
public abstract class EMMessageBody {
}
