// Injected by WebviewJavaScriptBridge(Plus).onWebviewPageLoadFinish. The page calls native handlers
// with WebViewJavascriptBridge.callHandler(name, data, callback): the calls go to
// android.onActionEvent as [{handlerName, callbackId, data}]; native answers through
// _handleMessageFromObjC({responseId, handlerName, responseData}). Native calls a page handler
// (registerHandler) with {handlerName, callbackId, responseData}; the page's answer goes back as
// [{responseId, responseData}].
;(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function send(messages) {
        window.android.onActionEvent(JSON.stringify(messages));
    }

    function callHandler(handlerName, data, responseCallback) {
        if (typeof data === 'function') {
            responseCallback = data;
            data = null;
        }
        var message = {handlerName: handlerName, data: data === undefined || data === null ? '' : data};
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        send([message]);
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function _handleMessageFromObjC(messageJSON) {
        var message = typeof messageJSON === 'string' ? JSON.parse(messageJSON) : messageJSON;
        if (message.responseId) {
            var callback = responseCallbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
            }
            return;
        }
        var handler = messageHandlers[message.handlerName];
        if (!handler) {
            return;
        }
        var callbackId = message.callbackId;
        handler(message.responseData, function (responseData) {
            if (callbackId) {
                send([{responseId: callbackId, responseData: responseData}]);
            }
        });
    }

    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        registerHandler: registerHandler,
        _handleMessageFromObjC: _handleMessageFromObjC
    };
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
