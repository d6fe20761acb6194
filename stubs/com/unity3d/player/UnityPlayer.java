// Stand-in for the Unity engine's player class, which the engine supplies to the game.
package com.unity3d.player;

public class UnityPlayer {
}
