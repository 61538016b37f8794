/*
 * Holds fixed pools of dare and forfeit templates, split into one-player and two-player maps keyed
 * by the difficulty strings "Easy", "Medium" and "Hard", and turns one random pick into a
 * GeneratedDare. generateDare and generateForfeit follow the same path. The twoPlayers flag picks
 * a map, the level string picks a list, and one DareItem is drawn at random. Its template goes
 * through localize and is then filled with the player names by String.format, and its optional
 * passive label is localized separately. localize reads the shared GameOptions.language each time,
 * and nothing is remembered between calls, so draws are independent and can repeat.
 */
package com.example.dares.game

import com.example.dares.ui.splash.GameOptions
import com.example.dares.ui.splash.Language

/**
 * Single-player dares, where each template has one %s filled from the first name passed. PASSIVE
 * entries carry a duration in seconds plus a short label, ACTIVE entries carry a duration alone,
 * and NONE entries carry neither. Durations are mostly written as minutes times 60, so 4 * 60
 * gives 240 seconds, while some are plain seconds such as 120 for the ice cube dares. The keys
 * must match the level string exactly, capitals included, or the lookups in generateDare find no
 * list.
 */
val onePlayerDares = mapOf(
    "Easy" to listOf(
        DareItem("%s, take off one sock using only your teeth.", DareType.NONE),
        DareItem("%s, swap your socks with the person on your left.", DareType.NONE),
        DareItem("%s, give a seductive wink to the person on your right.", DareType.NONE),
        DareItem("%s, whisper something dirty to the person on your left.", DareType.NONE),
        DareItem("%s, trace a letter on the back of the person on your left. If they get it wrong both drink. Continue clockwise until someone gets it right.", DareType.NONE),
        DareItem("%s, talk with your tongue sticking out for the next 2 minutes.", DareType.PASSIVE, 2 * 60, "Talk with tongue out for 2 mins"),
        DareItem("%s, balance a spoon on your nose for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, let the person on your right style your hair in a ridiculous way.", DareType.NONE),
        DareItem("%s, propose to a piece of furniture and give it a passionate kiss.", DareType.NONE),
        DareItem("%s, for the next 3 minutes, you must start every sentence with 'My darling...'", DareType.PASSIVE, 3 * 60, "Start sentences with 'My darling...'"),
        DareItem("%s, give a foot rub to the person with the largest feet for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s, hop on one foot every time you need to move from your spot for 4 minutes.", DareType.PASSIVE, 4 * 60, "Hop on one foot for 4 mins"),
        DareItem("%s, use the person on your left's leg as a pillow for 2 minutes.", DareType.PASSIVE, 2 * 60, "Use leg as pillow for 2 mins"),
        DareItem("%s, choose someone to gently stroke your hair for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, narrate the actions of the person on your right for 3 minutes.", DareType.PASSIVE, 3 * 60, "Narrate actions for 3 mins"),
        DareItem("%s, for the next 3 minutes, you must refer to yourself in the third person.", DareType.PASSIVE, 3 * 60, "Use third person for 3 mins"),
        DareItem("%s, give a dramatic reading of the ingredients on a food package.", DareType.NONE),
        DareItem("%s, keep your elbows tucked into your sides for 4 minutes.", DareType.PASSIVE, 4 * 60, "Elbows tucked for 4 mins"),
        DareItem("%s, try to lick your own nose for 20 seconds.", DareType.ACTIVE, 20),
        DareItem("%s, invent a new, sexy dance move and teach it to the group.", DareType.NONE),
        DareItem("%s, apply chapstick or lipstick without using your hands.", DareType.NONE),
        DareItem("%s, hold an ice cube in your hand until it melts completely.", DareType.ACTIVE, 120),
        DareItem("%s, speak in a different accent (chosen by the group) for 3 minutes.", DareType.PASSIVE, 3 * 60, "Speak in accent for 3 mins"),
        DareItem("%s, let the person on your left tickle you for 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s, serenade the person to your right with a nursery rhyme in a sexy voice.", DareType.NONE),
        DareItem("%s, wear a sock on your hand for the next 5 minutes.", DareType.PASSIVE, 5 * 60, "Wear sock on hand for 5 mins"),
        DareItem("%s, talk without showing your teeth for 2 minutes.", DareType.PASSIVE, 2 * 60, "Talk without teeth for 2 mins"),
        DareItem("%s, do your sexiest walk across the room and back.", DareType.NONE),
        DareItem("%s, lick a single drop of your drink off your own knuckle.", DareType.NONE),
        DareItem("%s, describe the person on your right's best physical feature in detail.", DareType.NONE),
        DareItem("%s, unbutton the top button of your shirt for the rest of the game.", DareType.NONE),
        DareItem("%s, sit on the floor for 4 minutes.", DareType.PASSIVE, 4 * 60, "Sit on the floor for 4 mins"),
        DareItem("%s, bite your lip seductively for 30 seconds.", DareType.PASSIVE, 30, "Bite your lip for 30 secs"),
        DareItem("%s, strike a sexy pose and hold it for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, remove your belt (if wearing one).", DareType.NONE),
        DareItem("%s, give the person on your right a 30-second hand massage.", DareType.ACTIVE, 30),
        DareItem("%s, smell the hair of the person on your left for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, moan softly every time it's your turn for 2 minutes.", DareType.PASSIVE, 2 * 60, "Moan on your turn for 2 mins"),
        DareItem("%s, pick someone to give you a light, playful slap on the butt.", DareType.NONE),
        DareItem("%s, let the person of your choice put their hand on your knee for 1 minute.", DareType.PASSIVE, 60, "Hand on knee for 1 min"),
        DareItem("%s, choose someone to kiss you on the cheek.", DareType.NONE),
        DareItem("%s, blow a kiss to everyone in the room.", DareType.NONE),
        DareItem("%s, apply lip balm and then kiss the hand of the person on your right.", DareType.NONE),
        DareItem("%s, brush your fingers through the person on your left's hair.", DareType.NONE),
        DareItem("%s, act like a cat and rub against everyone in the room's leg.", DareType.NONE),
        DareItem("%s, make eye contact with the person on your left and slowly lick your lips.", DareType.NONE),
        DareItem("%s, everyone votes for a word. You must write that word on your upper arm.", DareType.NONE),
        DareItem("%s, stare into the eyes of the person opposite to you for 60 seconds.", DareType.ACTIVE, 60),
        DareItem("%s, give a compliment to every person in the room.", DareType.NONE),
        DareItem("%s, remove your watch or any bracelets for the rest of the game.", DareType.NONE),
        DareItem("%s, let the person across from you lightly scratch your back for 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s, put an ice cube down your shirt and wait for it to melt, or until the 2 minute timer is up.", DareType.ACTIVE, 120)
    ),
    "Medium" to listOf(
        DareItem("%s, give a 30-second lap dance to the person on your right.", DareType.ACTIVE, 30),
        DareItem("%s, remove one item of clothing (not underwear or jewelry).", DareType.NONE),
        DareItem("%s, kiss the person on your left on the neck.", DareType.NONE),
        DareItem("%s, let the person opposite you lick a drop of whipped cream off your collarbone.", DareType.NONE),
        DareItem("%s, kiss the person opposite you on the lips for 5 seconds.", DareType.ACTIVE, 5),
        DareItem("%s, smell the armpit of the person to your right.", DareType.NONE),
        DareItem("%s, remove one item of clothing chosen by the group (not underwear).", DareType.NONE),
        DareItem("%s, let the person on your left put you in a blindfold for 3 minutes.", DareType.PASSIVE, 3 * 60, "Blindfolded for 3 mins"),
        DareItem("%s, lick a stripe from the person on your right's wrist to their elbow.", DareType.NONE),
        DareItem("%s, slowly and seductively eat a piece of fruit.", DareType.NONE),
        DareItem("%s, pour a small amount of your drink on your hand and lick it off.", DareType.NONE),
        DareItem("%s, let the person on your right tie your wrists together for 4 minutes.", DareType.PASSIVE, 4 * 60, "Wrists tied for 4 mins"),
        DareItem("%s, perform a striptease down to one layer above your underwear.", DareType.ACTIVE, 90),
        DareItem("%s, give a sensual massage to a body part of the person on your left (their choice).", DareType.ACTIVE, 60),
        DareItem("%s, you cannot speak for the next 5 minutes. You must communicate with gestures.", DareType.PASSIVE, 5 * 60, "Silent for 5 mins"),
        DareItem("%s, put your shirt on backwards for the next 10 minutes.", DareType.PASSIVE, 10 * 60, "Shirt backwards for 10 mins"),
        DareItem("%s, put your thumb in the person opposite's mouth for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, let the person on your right gently bite your shoulder.", DareType.NONE),
        DareItem("%s, open your mouth and let the person on your left drop a small amount of their drink into it.", DareType.NONE),
        DareItem("%s, lie on your back and let the person on your right do 3 pushups over you.", DareType.NONE),
        DareItem("%s, you must obey one safe-for-work command from the person on your left.", DareType.NONE),
        DareItem("%s, crawl to every person in the room and kiss their feet.", DareType.NONE),
        DareItem("%s, wear your trousers backwards for 5 minutes.", DareType.PASSIVE, 5 * 60, "Trousers backwards for 5 mins"),
        DareItem("%s, let the person on your right rub your stomach for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s, let the person on your right put their hands on your bare back for 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s, sing a love song to the person opposite you while on one knee.", DareType.NONE),
        DareItem("%s, let the person on your left put a leash (a belt/scarf) on you and walk you around the room.", DareType.NONE),
        DareItem("%s, take off your shirt and let the person on your right rub an ice cube on your chest.", DareType.ACTIVE, 30),
        DareItem("%s, make out with a pillow for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, give the person on your right a piggyback ride around the room.", DareType.NONE),
        DareItem("%s, let the person on your left give you a wet willie.", DareType.NONE),
        DareItem("%s, give the person on your right a hickey on their shoulder.", DareType.NONE),
        DareItem("%s, take off your shirt for 3 minutes.", DareType.PASSIVE, 3 * 60, "Shirtless for 3 mins"),
        DareItem("%s, sit on the lap of the person to your left for 2 minutes.", DareType.PASSIVE, 2 * 60, "Sit on lap for 2 mins"),
        DareItem("%s, get on your knees and let the person opposite you spank you.", DareType.NONE),
        DareItem("%s, lick your elbow. If you can't, lick the elbow of the person on your left.", DareType.NONE),
        DareItem("%s, give the person to your right a foot massage for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s, the person on your left pour a small amount of their drink on their stomach for you to lick off.", DareType.NONE),
        DareItem("%s, breathe sensually on the neck of the person to your left for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, while blindfolded, let the person opposite you feed you a piece of food.", DareType.NONE),
        DareItem("%s, perform a seductive dance on the floor for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s, let the person to your right tie your thumbs together for 4 minutes.", DareType.PASSIVE, 4 * 60, "Thumbs tied for 4 mins"),
        DareItem("%s, spank yourself three times, hard enough for everyone to hear.", DareType.NONE),
        DareItem("%s, put three ice cubes down your underwear and keep them there for 3 minutes.", DareType.ACTIVE, 3 * 60),
        DareItem("%s, let the person on your right gently bite your earlobe.", DareType.NONE),
        DareItem("%s, give a piggyback ride to the person on your right around the room.", DareType.NONE),
        DareItem("%s, talk in a sexy voice for the next 5 minutes.", DareType.PASSIVE, 5 * 60, "Talk in sexy voice for 5 mins"),
        DareItem("%s, let the person opposite you unzip your trousers and leave them unzipped for 2 minutes.", DareType.PASSIVE, 2 * 60,
            "Trousers unzipped for 2 mins"),
        DareItem("%s, kiss the bare stomach of the person opposite you.", DareType.NONE),
        DareItem("%s, let the person on your left trace a word on your stomach with their finger.", DareType.NONE),
        DareItem("%s, let the person on your right lick a stripe up your face from chin to forehead.", DareType.NONE),
        DareItem("%s, act as a human footstool for the person on your left for 2 minutes.", DareType.PASSIVE, 2 * 60,
            "Act as footstool for 2 mins"),
        DareItem("%s, get on all fours and let the person opposite you use your back as a table for their drink for 2 minutes.", DareType.PASSIVE,
            2 * 60, "Human table for 2 mins"),
        DareItem("%s, let the person on your right give you a wedgie.", DareType.NONE),
        DareItem("%s, let the person on your left tickle your feet for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, sensually caress a pillow for 30 seconds while staring at the person opposite you.", DareType.ACTIVE, 30),
        DareItem("%s, let the person on your right put lipstick on you while they are blindfolded.", DareType.NONE)
    ),
    "Hard" to listOf(
        DareItem("%s, perform a striptease for the group, down to your underwear.", DareType.ACTIVE, 120),
        DareItem("%s, let the person on your left lick your nipple.", DareType.NONE),
        DareItem("%s, lick the armpit of the person on your right.", DareType.NONE),
        DareItem("%s, swap your underwear with the person on your left.", DareType.NONE),
        DareItem("%s, let the person on your right remove one item of your clothing with their teeth, of your choice.", DareType.NONE),
        DareItem("%s, let the person on your left suck on your finger for 20 seconds.", DareType.ACTIVE, 20),
        DareItem("%s, swap a piece of clothing, excluding underwear, with the person on your left for 5 minutes.", DareType.PASSIVE, 5 * 60,
            "Swapped clothing for 5 mins"),
        DareItem("%s, remain shirtless for the next 10 minutes.", DareType.PASSIVE, 10 * 60, "Shirtless for 10 mins"),
        DareItem("%s, French kiss the back of your own hand for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, give a 2-minute lap dance to the person to your left.", DareType.ACTIVE, 120),
        DareItem("%s, let the person on your right put their finger in your belly button for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, take off your trousers (or skirt) for 3 minutes.", DareType.PASSIVE, 3 * 60, "Trousers off for 3 mins"),
        DareItem("%s, let the person on your left sniff your bare foot for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, remove your underwear without taking off your trousers.", DareType.NONE),
        DareItem("%s, sit on the floor and let everyone in the group pat your head like a dog.", DareType.NONE),
        DareItem("%s, for the next 5 minutes, you are the group's servant and must fetch drinks/snacks.", DareType.PASSIVE, 5 * 60,
            "Group servant for 5 mins"),
        DareItem("%s, kiss the bare knee of every person in the room.", DareType.NONE),
        DareItem("%s, let the person on your left lick a swirl of whipped cream from your collarbone.", DareType.NONE),
        DareItem("%s, put your foot in the lap of the person opposite you for 2 minutes.", DareType.PASSIVE, 2 * 60, "Foot in lap for 2 mins"),
        DareItem("%s, be blindfolded and guess whose fingers are in your mouth (one person chosen by group).", DareType.NONE),
        DareItem("%s, let the person on your right spank you three times, as hard as they want.", DareType.NONE),
        DareItem("%s, let the person on your right put their foot in your mouth for 5 seconds.", DareType.ACTIVE, 5),
        DareItem("%s, give a hickey to the person on your right in a place of their choosing.", DareType.NONE),
        DareItem("%s, remain in only your underwear until your next dare.", DareType.NONE),
        DareItem("%s, let the group pose you in an embarrassing position for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s, be the 'footstool' for the person to your right.", DareType.PASSIVE, 5 * 60, "Footstool for 5 mins"),
        DareItem("%s, let the person on your left lick a path from your ankle to your knee.", DareType.NONE),
        DareItem("%s, French kiss the person opposite you for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, stay in only your underwear for the next 5 minutes.", DareType.PASSIVE, 5 * 60, "Underwear only for 5 mins"),
        DareItem("%s, let the person opposite you spit on your forehead and leave it there for 2 minutes.", DareType.PASSIVE, 2 * 60,
            "Spit on forehead for 2 mins"),
        DareItem("%s, give a 1-minute lap dance to the person on your right.", DareType.ACTIVE, 60),
        DareItem("%s, let the group inspect your underwear (while you're wearing it).", DareType.NONE),
        DareItem("%s, let the person to your right remove one item of your clothing (excluding underwear).", DareType.NONE),
        DareItem("%s, lick peanut butter (or similar) off the big toe of the person on your left.", DareType.NONE),
        DareItem("%s, let the person on your left pour a shot of liquor down your chest for the person on your right to lick off.", DareType.NONE),
        DareItem("%s, allow the person opposite you to motorboat you (chest or butt).", DareType.NONE),
        DareItem("%s, give a wet willie to the person on your left and the person on your right.", DareType.NONE),
        DareItem("%s, kiss the person opposite you for 20 seconds.", DareType.ACTIVE, 20),
        DareItem("%s, demonstrate a sex position for 15 seconds using the person on your right as a prop.", DareType.ACTIVE, 15),
        DareItem("%s, let the person on your left draw on your bare chest.", DareType.NONE),
        DareItem("%s, Go commando for the next 10 minutes.", DareType.PASSIVE, 10 * 60, "Go commando for 10 mins"),
        DareItem("%s, suck on the big toe of the person to your left for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, lick a path from the ankle to the knee of the person opposite you.", DareType.NONE),
        DareItem("%s, let the person on your right put their hands down the back of your trousers for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, let the person on your right tickle your inner thigh for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, suck the person on your right's fingers while looking at them in the eyes for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s, lick a line of salt off the neck of the person on your left.", DareType.NONE),
        DareItem("%s, be the 'pet' of the person to your right for 5 minutes, obeying simple, commands.", DareType.PASSIVE, 5 * 60, "Be a pet for 5 mins")
    )
)

/**
 * Paired dares, where each template refers to two names filled in the order of the names list. In
 * "%s must blindfold %s" the first name does the blindfolding and the second is blindfolded, so
 * swapping the list swaps the roles. The positional template uses both names twice from the same
 * two arguments. If only one name is given, String.format throws MissingFormatArgumentException,
 * so this map needs at least two names. Timing follows the single-player pattern: "Hold pinkies"
 * lasts 4 * 60 = 240 seconds and carries the label "Hold pinkies for 4 mins".
 */
val twoPlayerDares = mapOf(
    "Easy" to listOf(
        DareItem("%s and %s, hold hands for the next 3 minutes.", DareType.PASSIVE, 3 * 60, "Hold hands for 3 mins"),
        DareItem("%s and %s, stare into each other's eyes for 1 minute without breaking contact.", DareType.ACTIVE, 60),
        DareItem("%s and %s, give each other a compliment on their sexiest feature.", DareType.NONE),
        DareItem("%s and %s, feed each other one piece of snack food (e.g. a chip).", DareType.NONE),
        DareItem("%s and %s, link arms for the 4 minutes.", DareType.PASSIVE, 4 * 60, "Linked arms for 4 mins"),
        DareItem("%s and %s, touch noses for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s and %s, each remove one sock and put it on the other's foot.", DareType.NONE),
        DareItem("%s and %s, look at each other and give your best fake orgasm sound.", DareType.NONE),
        DareItem("%s and %s, sit back-to-back on the floor for the next 3 minutes.", DareType.PASSIVE, 3 * 60, "Back-to-back on floor for 3 mins"),
        DareItem("%s and %s, whisper a compliment into the other's ear.", DareType.NONE),
        DareItem("%s and %s, play a game of thumb war. The loser must give the winner a 10-second shoulder rub.", DareType.NONE),
        DareItem("%s must blindfold %s and guide them to take a sip of their drink.", DareType.NONE),
        DareItem("%s and %s, hold pinkies for 4 minutes.", DareType.PASSIVE, 4 * 60, "Hold pinkies for 4 mins"),
        DareItem("%s and %s, share a blanket or a jacket for 3 minutes.", DareType.PASSIVE, 3 * 60, "Share blanket for 3 mins"),
        DareItem("%s and %s, perform a dramatic high-five.", DareType.NONE),
        DareItem("%s must sit on the floor while %s gently plays with their hair for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s and %s, say 'I love you' to each other without laughing.", DareType.NONE),
        DareItem("%s and %s, place your palms together and stare into each other's eyes for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, give each other a piggyback ride to the other side of the room and back.", DareType.NONE),
        DareItem("%s and %s, rub noses for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s must close their eyes while %s applies lip balm to their lips.", DareType.NONE),
        DareItem("%s and %s, boop each other on the nose.", DareType.NONE),
        DareItem("%s and %s, stand toe-to-toe for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, compliment each other's smiles.", DareType.NONE),
        DareItem("%s and %s, sit next to each other and lean your heads on each other's shoulders for 2 minutes.", DareType.PASSIVE, 2 * 60,
            "Heads on shoulders for 2 mins"),
        DareItem("%s must hold %s's drink for them until their next dare.", DareType.NONE),
        DareItem("%s and %s, try to push each other over using only your hips.", DareType.NONE),
        DareItem("%s and %s, link arms and take a sip of your drinks at the same time.", DareType.NONE),
        DareItem("%s and %s, have a slow-motion fight for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s must be the 'statue' while %s poses them. Hold for 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s and %s, speak only in questions to each other for 2 minutes.", DareType.PASSIVE, 2 * 60, "Speak in questions for 2 mins"),
        DareItem("%s and %s, give each other a 20-second back rub at the same time.", DareType.ACTIVE, 20),
        DareItem("%s and %s, press your foreheads together for 1 minute.", DareType.PASSIVE, 60, "Foreheads together for 1 min"),
        DareItem("%s and %s, one must close their eyes while the other traces the alphabet on their palm.", DareType.NONE),
        DareItem("%s and %s, choose a nickname for each other and use it for the next 5 minutes.", DareType.PASSIVE, 5 * 60, "Use nicknames for 5 mins"),
        DareItem("%s and %s, do a trust fall (one falls, the other catches).", DareType.NONE),
        DareItem("%s and %s, give each other an Eskimo kiss.", DareType.NONE),
        DareItem("%s and %s, sit back-to-back on the floor until one of you get another dare.", DareType.NONE),
        DareItem("%s and %s, simultaneously kiss the other person on the cheek.", DareType.NONE),
        DareItem("%s and %s, interlock your fingers and hold hands until one of you gets a dare that prevents you from doing so.", DareType.NONE),
        DareItem("%s and %s, one lies on the floor and the other gently outlines their body with their finger.", DareType.NONE),
        DareItem("%s and %s, share a piece of clothing for 1 minute (e.g., both wear the same hoodie).", DareType.ACTIVE, 60),
        DareItem("%s and %s, one puts their head on the other's shoulder for 2 minutes.", DareType.PASSIVE, 2 * 60, "Head on shoulder for 2 mins"),
        DareItem("%s and %s, give each other a hug that lasts 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, tickle each other for 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s and %s, say three nice things about each other's appearance.", DareType.NONE),
        DareItem("%s and %s, one must lead the other, who is blindfolded, around the room.", DareType.NONE),
        DareItem("%s and %s, interlock your toes for 1 minute.", DareType.PASSIVE, 60, "Interlock toes for 1 min"),
        DareItem("%s and %s, gently caress each other's faces for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, one sits while the other braids a small section of their hair.", DareType.NONE),
        DareItem("%s and %s, pat each other on the head like a pet.", DareType.NONE),
        DareItem("%s and %s, try to make the other laugh in 30 seconds; the first to laugh loses.", DareType.ACTIVE, 30)
    ),
    "Medium" to listOf(
        DareItem("%s and %s, kiss on the lips for 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s and %s, swap shirts for the next 5 minutes.", DareType.PASSIVE, 5 * 60, "Swapped shirts for 5 mins"),
        DareItem("%s and %s, one gives the other a 30-second lap dance.", DareType.ACTIVE, 30),
        DareItem("%s and %s, lick a drop of honey (or similar) off each other's finger.", DareType.NONE),
        DareItem("%s and %s, one must sit on the other's lap for 4 minutes.", DareType.PASSIVE, 4 * 60, "Sit on lap for 4 mins"),
        DareItem("%s must give %s a lap dance for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s must seductively feed %s a spoonful of yogurt or ice cream.", DareType.NONE),
        DareItem("%s and %s, kiss for 5 seconds.", DareType.ACTIVE, 5),
        DareItem("%s must lie on the floor while %s straddles them (clothed) for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s must remove one item of %s's clothing.", DareType.NONE),
        DareItem("%s must lick a line of salt off %s's neck.", DareType.NONE),
        DareItem("%s must sit on %s's lap, facing them, for 2 minutes.", DareType.PASSIVE, 2 * 60, "Sit on lap facing them for 2 mins"),
        DareItem("%s and %s, slowly remove each other's socks with your teeth.", DareType.NONE),
        DareItem("%s must apply lipstick on %s without using their hands (by holding the tube in their mouth).", DareType.NONE),
        DareItem("%s must place their hand on %s's chest to feel their heartbeat for 1 minute.", DareType.PASSIVE, 60, "Hand on chest for 1 min"),
        DareItem("%s and %s, take a body shot off each other's collarbone.", DareType.NONE),
        DareItem("%s must let %s draw a six-pack on their stomach with a pen.", DareType.NONE),
        DareItem("%s must whisper something dirty in %s's ear, loud enough for the group to hear.", DareType.NONE),
        DareItem("%s must give %s a foot massage for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s must be the 'chair' for %s for 2 minutes.", DareType.PASSIVE, 2 * 60, "Be a chair for 2 mins"),
        DareItem("%s and %s, you must be tied together at the wrist for 5 minutes.", DareType.PASSIVE, 5 * 60, "Tied at wrist for 5 mins"),
        DareItem("%s must lick a drop of a drink off %s's knee.", DareType.NONE),
        DareItem("%s must unbutton %s's shirt one button at a time, using only one hand.", DareType.NONE),
        DareItem("%s and %s, recreate the 'I'm flying' scene from Titanic.", DareType.NONE),
        DareItem("%s must put their head in %s's lap for 2 minutes.", DareType.PASSIVE, 2 * 60, "Head in lap for 2 mins"),
        DareItem("%s must be blindfolded and guess a body part %s presents to them to touch.", DareType.NONE),
        DareItem("%s and %s, put an ice cube in your mouths and pass it back and forth until it melts.", DareType.NONE),
        DareItem("%s must tickle %s's inner thigh for 20 seconds.", DareType.ACTIVE, 20),
        DareItem("%s must kiss %s on the stomach.", DareType.NONE),
        // Positional arguments: only two names are passed for this template
        DareItem("%1\$s must spank %2\$s, then %2\$s must spank %1\$s back harder.", DareType.NONE),
        DareItem("%s and %s, remove one item of each other's clothing, excluding underwear.", DareType.NONE),
        DareItem("%s and %s, kiss with tongues for 5 seconds.", DareType.ACTIVE, 5),
        DareItem("%s and %s, give each other a hickey somewhere the group chooses (must be hidden).", DareType.NONE),
        DareItem("%s and %s, share a 'Lady and the Tramp' style kiss with a piece of food.", DareType.NONE),
        DareItem("%s and %s, lie on the floor together, side-by-side, holding hands for 2 minutes.", DareType.PASSIVE, 2 * 60, "Lie down holding hands for 2 mins"),
        DareItem("%s and %s, one places their hand on the inner thigh of the other for 1 minute.", DareType.PASSIVE, 60, "Hand on inner thigh for 1 min"),
        DareItem("%s and %s, give each other a massage on a body part chosen by the group for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s and %s, give each other a wet willie.", DareType.NONE),
        DareItem("%s and %s, shotgun a sip of a drink between each other (mouth-to-mouth).", DareType.NONE),
        DareItem("%s and %s, one spanks the other, then they switch.", DareType.NONE),
        DareItem("%s and %s, bite each other's shoulders gently.", DareType.NONE),
        DareItem("%s and %s, one must lick the other's face from chin to nose.", DareType.NONE),
        DareItem("%s and %s, get into the 69 position with clothes on for 30 seconds.", DareType.PASSIVE, 30, "69 position for 30 secs"),
        DareItem("%s and %s, take a body shot off each other (from the navel).", DareType.NONE),
        DareItem("%s and %s, slow dance together for one minute with no music.", DareType.ACTIVE, 60),
        DareItem("%s and %s, one must wear the other's trousers/jeans/skirt for 2 minutes.", DareType.PASSIVE, 2 * 60, "Wear other's trousers for 2 mins"),
        DareItem("%s and %s, lick each other's earlobes.", DareType.NONE),
        DareItem("%s and %s, one lies down while the other does 5 pushups over them, kissing them on each rep.", DareType.ACTIVE, 60),
        DareItem("%s and %s, spoon on the floor for 2 minutes.", DareType.PASSIVE, 2 * 60, "Spoon on floor for 2 mins"),
        DareItem("%s and %s, let the group tie one of your legs to the other's for 5 minutes.", DareType.PASSIVE, 5 * 60, "Legs tied for 5 mins"),
        DareItem("%s and %s, demonstrate a make-out session on each other's hands.", DareType.NONE),
        DareItem("%s and %s, one must give the other a piggyback ride while the rider sensually feeds them a grape.", DareType.NONE),
        DareItem("%s and %s, one must put their hand on the other's bare stomach for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, smell each other's armpits and describe the scent.", DareType.NONE),
        DareItem("%s must put lipstick on %s, then kiss each other to pass it on.", DareType.NONE),
        DareItem("%s and %s, try to take each other's shirts off (first one to succeed wins).", DareType.ACTIVE, 60)
    ),
    "Hard" to listOf(
        DareItem("%s and %s, go into the toilet separately to swap underwear.", DareType.NONE),
        DareItem("%s and %s, French kiss for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s and %s, both strip down to your underwear and hug for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, lick each other's nipples.", DareType.NONE),
        DareItem("%s and %s, one must give the other a lap dance for a full 90 seconds.", DareType.ACTIVE, 90),
        DareItem("%s and %s, lick chocolate syrup off each other's stomachs.", DareType.NONE),
        DareItem("%s and %s, suck on each other's big toe.", DareType.NONE),
        DareItem("%s and %s, one has to remove an item of the other's clothing using only their teeth (excluding underwear).", DareType.NONE),
        DareItem("%s and %s, lick each other's armpits.", DareType.NONE),
        DareItem("%s and %s, stay in only your underwear and cuddle on the couch for 5 minutes.", DareType.PASSIVE, 5 * 60, "Underwear cuddle for 5 mins"),
        DareItem("%s and %s, one must spit into the other's mouth.", DareType.NONE),
        DareItem("%s must act as %s's 'pet' for 5 minutes, including being on a leash (a belt).", DareType.PASSIVE, 5 * 60, "Be a pet for 5 mins"),
        DareItem("%s and %s, take turns pouring ice water on each other's chests.", DareType.NONE),
        DareItem("%s and %s, one must let the other shave a small patch of hair from their leg.", DareType.NONE),
        DareItem("%s and %s, recreate a famous romantic movie kiss (e.g., Titanic, Spider-Man).", DareType.NONE),
        DareItem("%s and %s, demonstrate how you would give a great massage on each other, for 1 minute each.", DareType.ACTIVE, 120),
        DareItem("%s and %s, one has to lick a whipped cream 'bikini' off the other.", DareType.NONE),
        DareItem("%s and %s, sit facing each other, with your legs intertwined, for 3 minutes.", DareType.PASSIVE, 3 * 60, "Legs intertwined for 3 mins"),
        DareItem("%s and %s, one must sensually eat a banana in front of the other.", DareType.NONE),
        DareItem("%s and %s, spank each other 5 times, with increasing intensity.", DareType.NONE),
        DareItem("%s and %s, go into the bathroom and take off your shirts. Come back out wearing the other person's shirt.", DareType.NONE),
        DareItem("%s and %s, one has to lick peanut butter from the hollow of the other's knee.", DareType.NONE),
        DareItem("%s and %s, dry hump for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, one must be blindfolded while the other feeds them three different food items, and they must guess what they are.", DareType.NONE),
        DareItem("%s and %s, French kiss for 5 seconds.", DareType.ACTIVE, 5),
        DareItem("%s must lick whipped cream off of %s's collarbone.", DareType.NONE),
        DareItem("%s and %s, take off all clothes except underwear and stand back-to-back for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s must give a 2-minute lap dance to %s, who is shirtless.", DareType.ACTIVE, 120),
        DareItem("%s must suck on %s's toe for 20 seconds.", DareType.ACTIVE, 20),
        DareItem("%s and %s, dry hump for 45 seconds.", DareType.ACTIVE, 45),
        DareItem("%s must lick a path from %s's belly button to their collarbone.", DareType.NONE),
        DareItem("%s must act as %s's human footstool for 5 minutes.", DareType.PASSIVE, 5 * 60, "Human footstool for 5 mins"),
        DareItem("%s must pour a drink on %s's chest and lick it all off.", DareType.NONE),
        DareItem("%s must put %s's entire foot in their mouth.", DareType.NONE),
        DareItem("%s must let %s 'motorboat' them (chest or butt).", DareType.NONE),
        DareItem("%s must kiss %s on the inner thigh.", DareType.NONE),
        DareItem("%s must put their hand down the back of %s's underwear and touch bare skin for 30 seconds.", DareType.ACTIVE, 30),
        DareItem("%s and %s, stay in your underwear and spoon on the floor for 4 minutes.", DareType.PASSIVE, 4 * 60, "Underwear spoon for 4 mins"),
        DareItem("%s and %s, bite each other's butts (over clothes).", DareType.NONE),
        DareItem("%s and %s, take turns spanking each other with a belt.", DareType.NONE),
        DareItem("%s must lick peanut butter out of %s's belly button.", DareType.NONE),
        DareItem("%s must cup %s's crotch (over clothes) for 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s must let %s write a word on their butt with a pen.", DareType.NONE),
        DareItem("%s must lick %s from their forehead to their navel, without lifting their tongue.", DareType.NONE),
        DareItem("%s must lick %s from their forehead to their big toe, without lifting their tongue.", DareType.NONE),
        DareItem("%s must put %s's whole foot in their mouth.", DareType.NONE),
        DareItem("%s must cup an intimate area of %s, over their clothes.", DareType.NONE),
        DareItem("%s must cup an intimate area of %s, over their underwear.", DareType.NONE),
        DareItem("%s must smack %s's ass, as hard as they can.", DareType.NONE),
        DareItem("%s must lick %s's navel", DareType.NONE),
        DareItem("%s must suck the fingers of %s whilst staring at them in the eyes for 30 seconds.", DareType.ACTIVE, 30)
    )
)

/**
 * Single-player forfeits use the same three keys and the same one-placeholder shape as
 * onePlayerDares, so any level that works for a dare also works here. Most entries are NONE. The
 * timed ones are ACTIVE with short limits, such as 10 seconds for the glass of water, and none of
 * them is PASSIVE or passes a label argument. Some templates use British words that localize
 * rewrites for US play. For example, "eat a crisp with no hands" becomes "eat a potato chip with
 * no hands", and "least favourite spirit" becomes "least favorite spirit".
 */
val onePlayerForfeits = mapOf(
    "Easy" to listOf(
        DareItem("%s, take one sip of your drink.", DareType.NONE),
        DareItem("%s, take two sips of your drink.", DareType.NONE),
        DareItem("%s, take one big gulp of your drink.", DareType.NONE),
        DareItem("%s, eat a crisp with no hands.", DareType.NONE),
        DareItem("%s, lick a dab of ketchup from the back of your hand.", DareType.NONE),
        DareItem("%s, drink a small glass of water in 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, chew a piece of gum that someone else has already chewed (from the group).", DareType.NONE),
        DareItem("%s, lick a line of salt off the back of your hand.", DareType.NONE),
        DareItem("%s, take a sip from everyone else's drink.", DareType.NONE),
        DareItem("%s, drink a shot of milk.", DareType.NONE),
        DareItem("%s, eat a teaspoon of butter.", DareType.NONE)
    ),
    "Medium" to listOf(
        DareItem("%s, take a shot of hard liquor.", DareType.NONE),
        DareItem("%s, eat a tablespoon of mayonnaise.", DareType.NONE),
        DareItem("%s, down half your current drink.", DareType.NONE),
        DareItem("%s, eat a spoonful of mustard.", DareType.NONE),
        DareItem("%s, eat a spoonful of butter.", DareType.NONE),
        DareItem("%s, drink a shot of soy sauce.", DareType.NONE),
        DareItem("%s, eat a whole chili pepper (jalapeno or milder).", DareType.NONE),
        DareItem("%s, take a shot of your least favourite spirit.", DareType.NONE),
        DareItem("%s, drink a shot made of 2 liquors chosen by the group.", DareType.NONE),
        DareItem("%s, eat a spoonful of peanut butter in under 10 seconds.", DareType.ACTIVE, 10),
        DareItem("%s, eat a lemon wedge, including the peel.", DareType.NONE)
    ),
    "Hard" to listOf(
        DareItem("%s, down your entire drink in under 15 seconds.", DareType.ACTIVE, 15),
        DareItem("%s, finish your drink.", DareType.NONE),
        DareItem("%s, finish the drink of the person on your left.", DareType.NONE),
        DareItem("%s, finish the drink of the person on your right.", DareType.NONE),
        DareItem("%s, finish the drink of the person opposite to you.", DareType.NONE),
        DareItem("%s, eat a tablespoon of wasabi or the hottest sauce available.", DareType.NONE),
        DareItem("%s, drink a shot concocted by the group (from edible ingredients).", DareType.NONE),
        DareItem("%s, drink the 'graveyard' shot - a small amount from every alcoholic bottle available.", DareType.NONE),
        DareItem("%s, drink a glass of water that everyone has spat in.", DareType.NONE),
        DareItem("%s, drink a blended concoction of 3 food items chosen by the group.", DareType.NONE),
        DareItem("%s, take a shot of vodka infused with a hot chili for 1 minute.", DareType.ACTIVE, 60),
        DareItem("%s, eat a spoonful of pepper.", DareType.NONE),
        DareItem("%s, chew on a piece of leather (like a belt) for 30 seconds.", DareType.ACTIVE, 30)
    )
)

/**
 * Paired forfeits, with two placeholders per template as in twoPlayerDares. Each list is drawn
 * from uniformly and on its own. So a line that appears in both Medium and Hard, such as "both
 * take a shot of hard liquor", has its chance set by the size of each list: 1 in 8 in the
 * eight-entry Hard list. The only PASSIVE entry is "Swapped drinks", which lasts 4 * 60 = 240
 * seconds. British wording such as "biscuit" is turned into "cookie" by localize when the US
 * language is selected.
 */
val twoPlayerForfeits = mapOf(
    "Easy" to listOf(
        DareItem("%s and %s, clink your glasses and take a sip.", DareType.NONE),
        DareItem("%s and %s, share a piece of fruit.", DareType.NONE),
        DareItem("%s and %s, feed each other a sip of your respective drinks.", DareType.NONE),
        DareItem("%s and %s, swap drinks for the next 4 minutes.", DareType.PASSIVE, 4 * 60, "Swapped drinks for 4 mins"),
        DareItem("%s and %s, have a race to see who can eat a piece of fruit the fastest.", DareType.NONE),
        DareItem("%s and %s, race to finish a small glass of water.", DareType.NONE),
        DareItem("%s and %s, one chooses a condiment, the other has to lick a dab of it.", DareType.NONE),
        DareItem("%s and %s, both eat a pickle at the same time.", DareType.NONE),
        DareItem("%s and %s, make a toast to the group and both drink.", DareType.NONE),
        DareItem("%s and %s, link arms and drink a sip from your own glasses.", DareType.NONE),
        DareItem("%s and %s, see who can hold an ice cube in their mouth the longest.", DareType.NONE),
        DareItem("%s and %s, eat a single strand of spaghetti from opposite ends until you meet.", DareType.NONE),
        DareItem("%s and %s, prepare a snack for each other from available ingredients.", DareType.NONE),
        DareItem("%s and %s, both drink from the same glass at the same time.", DareType.NONE),
        DareItem("%s and %s, each eat a spoonful of peanut butter.", DareType.NONE),
        DareItem("%s and %s, have a staring contest. Loser takes a drink.", DareType.ACTIVE, 60)
    ),
    "Medium" to listOf(
        DareItem("%s and %s, both take a shot of hard liquor.", DareType.NONE),
        DareItem("%s and %s, both have to finish their drinks.", DareType.NONE),
        DareItem("%s and %s, both have to finish their drinks. Whoever finishes last has to take a shot.", DareType.NONE),
        DareItem("%s and %s, both eat a spoonful of mustard.", DareType.NONE),
        DareItem("%s and %s, do a 'Lady and the Tramp' with a chili pepper.", DareType.NONE),
        DareItem("%s and %s, swap half the contents of your drinks.", DareType.NONE),
        DareItem("%s and %s, each eat a spoonful of a condiment of the other's choosing.", DareType.NONE),
        DareItem("%s and %s, both down your current drinks.", DareType.NONE),
        DareItem("%s and %s, one takes a bite of raw onion, the other a clove of raw garlic.", DareType.NONE),
        DareItem("%s and %s, pass a mouthful of water back and forth until someone spills or laughs.", DareType.ACTIVE, 60),
        DareItem("%s and %s, take a body shot off each other.", DareType.NONE),
        DareItem("%s and %s, both eat a spoonful of butter.", DareType.NONE),
        DareItem("%s and %s, one must eat a spoonful of mayo, the other a spoonful of ketchup.", DareType.NONE),
        DareItem("%s and %s, take a shot of vodka that has been infused with chili for 1 minute.", DareType.NONE),
        DareItem("%s and %s, mix your drinks together and you both have to finish it.", DareType.NONE),
        DareItem("%s and %s, one person chews up a biscuit and spits it out for the other to eat.", DareType.NONE),
        DareItem("%s and %s, both drink a shot of soy sauce.", DareType.NONE),
        DareItem("%s and %s, feed each other something while blindfolded.", DareType.NONE),
        DareItem("%s and %s, take a shot out of the other's belly button.", DareType.NONE)
    ),
    "Hard" to listOf(
        DareItem("%s must drink a shot of %s's spit.", DareType.NONE),
        DareItem("%s and %s, both down a beer, then race to see who can spin in a circle 10 times fastest.", DareType.ACTIVE, 60),
        DareItem("%s and %s, one must lick the sweat from the other's forehead.", DareType.NONE),
        DareItem("%s must chew gum and then %s has to chew it.", DareType.NONE),
        DareItem("%s and %s, both take a shot of hard liquor.", DareType.NONE),
        DareItem("%s and %s, both take two shots of hard liquor.", DareType.NONE),
        DareItem("%s and %s, both have to finish their drinks.", DareType.NONE),
        DareItem("%s and %s, both have to finish their drinks. Whoever finishes last has to take a shot.", DareType.NONE)
    )
)

/**
 * Picks a random dare for the given difficulty and player count, and returns it with the names
 * already filled in. The duration is carried over unchanged from the chosen item, the passive
 * label is localized like the text, and the original names list is returned alongside the text.
 */
fun generateDare(names: List<String>, level: String, twoPlayers: Boolean): GeneratedDare {
    // Only twoPlayers decides between the paired and single-player maps; names.size is not
    // consulted, so the caller must keep the flag and the list length in step. With twoPlayers
    // false and two names, the one-placeholder template uses only the first name, because
    // String.format ignores extra arguments. With twoPlayers true and a single name, the
    // formatting step below throws.
    val dares = if (twoPlayers) twoPlayerDares else onePlayerDares
    // The lookup uses the exact key, so a level such as "easy" or "Extreme" finds no list, and !!
    // turns that null into a NullPointerException before anything is drawn. random() picks
    // uniformly using Kotlin's default Random, which is not seeded here, so results differ from
    // run to run. Nothing is removed from the list after a pick, so the same dare can come up on
    // consecutive calls. Every list holds entries, so random() always has something to return for
    // a valid key.
    val dareItem = dares[level]!!.random()
    // The template is localized first and formatted second, and the spread operator passes the
    // names as the vararg arguments. With names ["Ana", "Ben"] and the US language, "%s and %s, go
    // into the toilet separately to swap underwear." becomes "Ana and Ben, go into the bathroom
    // separately to swap underwear.". With the positional template, the same two arguments give
    // "Ana must spank Ben, then Ben must spank Ana back harder.".
    val formattedDare = String.format(localize(dareItem.template), *names.toTypedArray())

    // The names list is handed back as given, not copied here, alongside the type, the duration
    // and the passive label of the chosen item. The duration travels unchanged and the passive
    // label is localized; for entries built without them, whatever DareItem's constructor
    // supplies is passed on.
    return GeneratedDare(formattedDare, names, dareItem.type, dareItem.durationInSeconds, dareItem.passiveTemplate?.let(::localize))
}

/**
 * Mirrors generateDare over the forfeit maps. The flag chooses paired or single forfeits, the
 * level picks a list, one item is drawn and formatted, and the result comes back as the same
 * GeneratedDare type, so callers can show a forfeit exactly like a dare. The same preconditions
 * hold. The level must be "Easy", "Medium" or "Hard" with that capitalisation, and names must hold
 * at least as many entries as the chosen template has placeholders. Each call draws again, with no
 * link to any earlier dare or forfeit.
 */
fun generateForfeit(names: List<String>, level: String, twoPlayers: Boolean): GeneratedDare {
    // The forfeit maps use the same keys as the dare maps, so a level string that produced a dare
    // also finds a forfeit list at the same difficulty. twoPlayers alone picks the map here too.
    val forfeits = if (twoPlayers) twoPlayerForfeits else onePlayerForfeits
    // The pick is uniform over the chosen list. For a single player on "Easy" there are 11
    // forfeits, so each has a 1 in 11 chance. An unknown level fails at !! with a
    // NullPointerException, just as in generateDare.
    val dareItem = forfeits[level]!!.random()
    // With names ["Ana"], a single player and the template "%s, eat a crisp with no hands.", US
    // play first gives "%s, eat a potato chip with no hands." and then "Ana, eat a potato chip
    // with no hands.". Any other language leaves the word alone and gives "Ana, eat a crisp with
    // no hands.".
    val formattedForfeit = String.format(localize(dareItem.template), *names.toTypedArray())

    // The arguments go in the same order as in generateDare, and the item's type is forwarded
    // unchanged. Drawing "Swapped drinks" gives a duration of 240 and the label "Swapped drinks
    // for 4 mins". The label is only localized, never formatted, so it holds no player names.
    return GeneratedDare(formattedForfeit, names, dareItem.type, dareItem.durationInSeconds, dareItem.passiveTemplate?.let(::localize))
}

// Swaps British wording for US wording when the US language is selected
private fun localize(text: String): String {
    // The setting is read on every call, not cached, so changing the language mid-game affects the
    // next dare or forfeit generated. Only Language.US triggers rewriting; any other value goes
    // straight to the plain return below. Each replace runs on the result of the previous one and
    // matches exact, case-sensitive substrings. So "favourite" becomes "favorite", and
    // "trousers/jeans/skirt" becomes "pants/jeans/skirt".
    if (GameOptions.language == Language.US) {
        // Only templates and passive labels are rewritten here, never the formatted text, so the
        // %s placeholders and player names are untouched. None of the target words contain a %
        // sign, so the format specifiers survive.
        return text
            .replace("trousers", "pants")
            .replace("crisp", "potato chip")
            .replace("biscuit", "cookie")
            .replace("jewellery", "jewelry")
            .replace("colour", "color")
            .replace("favourite", "favorite")
            .replace("toilet", "bathroom")
    }

    // For any language other than US, the argument is returned as it came in. British wording is
    // then shown as written, and the template reaches String.format in generateDare or
    // generateForfeit unchanged.
    return text

}
