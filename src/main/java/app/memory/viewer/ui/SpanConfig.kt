/*
 * Makes SpanConfig another name for ColorSpan, so both names denote one type.
 */
package app.memory.viewer.ui

typealias SpanConfig = ColorSpan
