/*
 * Declares an empty final class with no fields or methods.
 */
package com.tortato.styleable;

public final class Placeholder {}
