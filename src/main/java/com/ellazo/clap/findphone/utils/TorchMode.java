/*
 * Torch states passed to TorchModeCallback, including None and Unavailable.
 */
package com.ellazo.clap.findphone.utils;

public enum TorchMode {
    None,
    Unavailable,
    SwitchedOn,
    SwitchedOff,
}
