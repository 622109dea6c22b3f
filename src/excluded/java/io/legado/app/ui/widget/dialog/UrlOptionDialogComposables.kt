/*
 * Defines composable lambdas that each render a single Text label. The ok and cancel labels read
 * string resources, and the remaining labels show fixed text.
 */
package io.legado.app.ui.widget.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import io.legado.app.R
import splitties.init.appCtx

/**
 * Typed with a RowScope receiver so it can fill row-shaped slots such as button content; the
 * string is fetched through appCtx each time the lambda composes.
 */
internal val okText: @Composable RowScope.() -> Unit = {
    Text(appCtx.getString(R.string.ok))
}

internal val cancelText: @Composable RowScope.() -> Unit = {
    Text(appCtx.getString(R.string.cancel))
}

/**
 * These labels are literal strings rather than resources, so they are not localized.
 */
internal val urlParamText: @Composable () -> Unit = { Text(text = "url参数") }

internal val methodText: @Composable () -> Unit = { Text(text = "method") }

internal val charsetText: @Composable () -> Unit = { Text(text = "charset") }

internal val headersText: @Composable () -> Unit = { Text(text = "headers") }

internal val retryText: @Composable () -> Unit = { Text(text = "retry") }

internal val typeText: @Composable () -> Unit = { Text(text = "type") }

internal val webJsText: @Composable () -> Unit = { Text(text = "webJs") }

internal val jsText: @Composable () -> Unit = { Text(text = "js") }
