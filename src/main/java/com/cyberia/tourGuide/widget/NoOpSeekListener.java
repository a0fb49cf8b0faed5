/*
 * Progress listener for a CircularSeekBar whose callback does nothing, so attaching it leaves
 * progress changes unhandled.
 */
package com.cyberia.tourGuide.widget;

class NoOpSeekListener implements CircularSeekBar.OnProgressChangeListener {
    final CircularSeekBar seekBar;

    NoOpSeekListener(CircularSeekBar seekBar){
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(final CircularSeekBar seekBar, final int progress) {
        // 空实现
    }
}
