/*
 * The exchange is made visible only for as long as the rest of the filter chain is being
 * subscribed on the current thread. getCurrentHttpResponse then reads it back, so handler code
 * that runs synchronously inside that subscription can find the response. Code that runs later, or
 * on another thread, gets null.
 */
package org.zenritec.commons.util.web;

import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;

/**
 * 当前请求的工具类; 应用需把它注册为WebFilter bean, 它在过滤链处理请求时把exchange保存在当前线程中
 */
public class ReactiveRequests implements WebFilter {

    /**
     * The field is static, so all instances share it, but each thread sees only its own value.
     */
    private static final ThreadLocal<ServerWebExchange> CURRENT_EXCHANGE = new ThreadLocal<>();

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        // Building this Mono does not run the handler yet.
        Mono<Void> handling = chain.filter(exchange);
        // The chain runs the handler when it is subscribed, so the exchange is kept around that call.
        return Mono.from(subscriber -> {
            CURRENT_EXCHANGE.set(exchange);
            try {
                handling.subscribe(subscriber);
            } finally {
                // The value is removed in finally, even if subscribe throws, so a reused thread
                // cannot hand this exchange to a later request.
                CURRENT_EXCHANGE.remove();
            }
        });
    }

    /**
     * 当前请求的ServerHttpResponse, 不在请求中时为null
     */
    public static ServerHttpResponse getCurrentHttpResponse() {
        ServerWebExchange exchange = CURRENT_EXCHANGE.get();
        return exchange == null ? null : exchange.getResponse();
    }
}
