package com.elnodex.chatim.sky.vo;

/**
 * The chat-account login's answer: its result is the user's chat account, as HxUserResponse's.
 */
public class LoginEasemobResponse extends HxUserResponse {
}
