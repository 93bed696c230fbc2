package net.mivorio.dev405493.app424705;

/**
 * Direction in which a shown ad slides away later, or no slide.
 */
enum ContentAnimation
{
    UP,
    DOWN,
    NONE
}
