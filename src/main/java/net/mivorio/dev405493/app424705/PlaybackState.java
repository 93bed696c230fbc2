/*
 * Enumerates four playback states: stopped, preparing, playing and paused.
 */
package net.mivorio.dev405493.app424705;

enum PlaybackState
{
    Stopped,
    Preparing,
    Playing,
    Paused
}
