package kr.co.selreren.net;

/**
 * Base of the app's request factories, which build HttpRequests for the server's pages.
 */
public class BaseRequestFactory {
}
