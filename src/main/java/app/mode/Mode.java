/*
 * Three named modes with no fields or behaviour of their own.
 */
package app.mode;

public enum Mode {
    NORMAL,
    SAFE,
    MAX;
}
