// Stand-in for smarteist's autoimageslider SliderAnimations: the transition between slides.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    FADETRANSFORMATION,
    VERTICALFLIPTRANSFORMATION
}
