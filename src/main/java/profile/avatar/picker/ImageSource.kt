/*
 * Names the two sources an avatar image can come from.
 */
package profile.avatar.picker

enum class ImageSource { CAMERA, LIBRARY }
