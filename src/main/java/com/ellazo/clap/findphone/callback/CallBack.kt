/*
 * Groups the callback interfaces that list screens use to hand a chosen sound, language, animal
 * image, animal music, rating or sensitivity back to their caller, each passing the picked values
 * with the item position pos.
 */
package com.ellazo.clap.findphone.callback

class CallBack {

    interface CallBackMySound {
        fun callBackMySound(
            mySound: String,
            myRecord: String,
            pos: Int

        )
    }

    interface CallBackLanguage {
        fun callBackLanguage(
            nameLang: String,
            pos: Int
        )
    }

    interface CallBackImageAnimal {
        fun callBackImageAnimal(
            imageName: String,
            imagePath: String,
            pos: Int

        )
    }

    interface CallBackMusicAnimal {
        fun callBackMusicAnimal(
            musicAnimalName: String,
            pos: Int,
            musicAnimalPath: String,
            musicAnimalUrl: String

        )

        /**
         * Separate from callBackMusicAnimal, this reports only the position, with no name, path or
         * URL.
         */
        fun callBackAddLink(pos: Int)

    }


    interface CallBackRate {
        fun callBackRate(
            rate: Int,
            pos: Int
        )
    }

    interface CallBackSensitivity {
        fun callBackSensitivity(sensitivity: String, pos: Int)
    }

}
