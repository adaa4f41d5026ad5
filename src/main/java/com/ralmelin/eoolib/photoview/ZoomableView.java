package com.ralmelin.eoolib.photoview;

/** Marker interface. */
public interface ZoomableView {
}
