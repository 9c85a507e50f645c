// Stand-in for smarteist's autoimageslider IndicatorAnimations: how the page indicator moves.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SWAP
}
